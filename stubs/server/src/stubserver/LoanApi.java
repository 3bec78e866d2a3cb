/*
 * Part of the stand-in backend (see StubServer): loan products and applications.
 */
package stubserver;

class LoanApi {

    static void register(StubServer srv) {
    }
}
