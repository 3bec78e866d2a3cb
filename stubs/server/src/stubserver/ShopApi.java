/*
 * Part of the stand-in backend (see StubServer): the cloud shop: its orders, hours, contact and shop goods.
 */
package stubserver;

class ShopApi {

    static void register(StubServer srv) {
    }
}
