/*
 * Part of the stand-in backend (see StubServer): receivables, payables, collections, payments, money accounts and their ledger, vouchers.
 */
package stubserver;

class FinanceApi {

    static void register(StubServer srv) {
    }
}
