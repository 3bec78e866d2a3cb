/*
 * Part of the stand-in backend (see StubServer): sales and purchase returns.
 */
package stubserver;

class ReturnApi {

    static void register(StubServer srv) {
    }
}
