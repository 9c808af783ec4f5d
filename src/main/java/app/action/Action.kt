/*
 * Holds an action type string and a JSON payload, with a readable toString.
 */
package app.action

import org.json.JSONObject

open class Action(val actionType: String, val payload: JSONObject) {
    override fun toString(): String {
        return "Action(actionType='$actionType', payload=$payload)"
    }
}
