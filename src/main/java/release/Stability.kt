/*
 * Compatibility follows the order STABLE, OPTIMAL, UNIQUE: each value accepts itself and any later
 * value, so OPTIMAL accepts UNIQUE but not STABLE.
 */
package release

enum class Stability {
   STABLE, OPTIMAL, UNIQUE;

   fun isCompatibleWith(other: Stability): Boolean = when (this) {
      STABLE -> true

      OPTIMAL -> when (other) {
         STABLE -> false
         OPTIMAL, UNIQUE -> true
      }

      UNIQUE -> when (other) {
         STABLE, OPTIMAL -> false
         UNIQUE -> true
      }
   }
}
