/*
 * Part of the stand-in backend (see StubServer): products and their specifications (skus), pictures.
 */
package stubserver;

class ProductApi {

    static void register(StubServer srv) {
    }
}
