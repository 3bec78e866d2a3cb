/*
 * Part of the stand-in backend (see StubServer): purchase and sales orders, warehouses, pick lists.
 */
package stubserver;

class OrderApi {

    static void register(StubServer srv) {
    }
}
