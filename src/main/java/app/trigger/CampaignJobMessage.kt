/*
 * Builds log text for a CampaignEvaluationJob only when invoked, picking a fixed suffix by variant
 * and joining it after the job's a value through StringUtils.concat.
 */
package app.trigger

import app.text.StringUtils
import com.moengage.trigger.evaluator.internal.CampaignEvaluationJob

class CampaignJobMessage(val job: CampaignEvaluationJob, val variant: Int) : Function0<String> {
    override fun invoke(): String {
        // Variants 0 and 1 cover jobComplete, 2 to 5 cover onStartJob, with 2 and 3 giving the
        // same text, and any other value gives onStopJob.
        return when (variant) {
            0 -> StringUtils.concat(StringBuilder(), job.a, " jobComplete() : Job completed. Releasing lock.")
            1 -> StringUtils.concat(StringBuilder(), job.a, " jobComplete() : ")
            2 -> StringUtils.concat(StringBuilder(), job.a, " onStartJob() : ")
            3 -> StringUtils.concat(StringBuilder(), job.a, " onStartJob() : ")
            4 -> StringUtils.concat(StringBuilder(), job.a, " onStartJob() : campaignId can't be null")
            5 -> StringUtils.concat(StringBuilder(), job.a, " onStartJob() : campaignModuleName can't be null")
            else -> StringUtils.concat(StringBuilder(), job.a, " onStopJob() : ")
        }
    }
}
