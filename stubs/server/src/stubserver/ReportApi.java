/*
 * Part of the stand-in backend (see StubServer): the reports.
 */
package stubserver;

class ReportApi {

    static void register(StubServer srv) {
    }
}
