/*
 * Part of the stand-in backend (see StubServer): stock, stock-in and stock-out records.
 */
package stubserver;

class StockApi {

    static void register(StubServer srv) {
    }
}
