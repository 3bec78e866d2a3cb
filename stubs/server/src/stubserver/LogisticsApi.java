/*
 * Part of the stand-in backend (see StubServer): the address book and freight waybills.
 */
package stubserver;

class LogisticsApi {

    static void register(StubServer srv) {
    }
}
