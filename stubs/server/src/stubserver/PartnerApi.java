/*
 * Part of the stand-in backend (see StubServer): customers, suppliers and other units, the address parser and address data, product categories, brands, units, specifications and their values, cost subjects.
 */
package stubserver;

class PartnerApi {

    static void register(StubServer srv) {
    }
}
