/*
 * Holds the shared, reassignable tag EventReportTask uses for its log lines.
 */
package app.report

object ReportModelTag {

    var tag = "EventReportModel"

}
