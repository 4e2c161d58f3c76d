/*
 * ProgressTarget that holds the SegmentedProgressBar which ProgressTick updates and redraws.
 */
package app.photo

import com.zenrodor.colombo.common.ui.SegmentedProgressBar

internal class SegmentedProgressBarTarget(val progressBar: SegmentedProgressBar) : ProgressTimer.ProgressTarget
