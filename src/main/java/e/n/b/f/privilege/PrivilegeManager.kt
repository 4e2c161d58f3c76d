/*
 * Passes a PrivilegeRequest for one action and product to BackgroundTaskHelper.execute, which runs
 * it as a task.
 */
package e.n.b.f.privilege

import framework.task.BackgroundTaskHelper

object PrivilegeManager {

    fun submitPrivilege(type: String, productType: String) {
        BackgroundTaskHelper.execute(
            2,
            hashCode(),
            PrivilegeRequest(type, productType)
        )

    }
}
