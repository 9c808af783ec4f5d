/*
 * Wraps one of two JSON tasks as a Function0, chosen by the constructor that ran. The first copies
 * one reflected DeviceInfo field into a JSON object. The second adds a device id, a risk label
 * object and detail to a JSON object. The three untyped fields hold the constructor arguments and
 * are cast back in build, so their meaning depends on variant.
 */
package app.trigger

import app.safety.Guard
import app.integrity.DeviceReport
import cn.tongdun.mobrisk.beans.DeviceInfo
import java.lang.reflect.Field
import org.json.JSONObject

class DeviceInfoJsonBuilder : Function0<JSONObject> {
    val variant: Int
    val first: Any
    val second: Any
    val third: Any

    constructor(field: Field, info: DeviceInfo, json: JSONObject) {
        variant = 4
        first = field
        second = info
        third = json
    }

    // Variant 4 copies one DeviceInfo field into the JSON object; the other builds the device report.
    fun build(): JSONObject {
        return when (variant) {
            4 -> {
                val field = first as Field
                // Allows reflective reads of non-public fields; the value is stored as its
                // toString, and a null value removes the key from the JSON object.
                field.isAccessible = true
                val name = field.name
                val value = field.get(second as DeviceInfo)
                (third as JSONObject).put(name, value?.toString())
            }
            else -> {
                val json = first as JSONObject
                json.put("device_id", third as String)
                val detail = second as JSONObject
                val riskLabels = JSONObject()
                // Guard.run receives a DeviceReport holding the new label object and the detail
                // before both are put under their keys.
                Guard.run(DeviceReport(28, riskLabels, detail))
                json.put("device_risk_label", riskLabels)
                json.put("device_detail", detail)
            }
        }
    }

    override fun invoke(): JSONObject {
        return build()
    }

    constructor(json: JSONObject, deviceId: String, detail: JSONObject) {
        variant = 5
        first = json
        // The order is swapped from the first constructor: third holds the device id and second
        // holds the detail.
        third = deviceId
        second = detail
    }
}
