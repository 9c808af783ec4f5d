/*
 * Implements the future's compare-and-set hooks by locking on the future object itself, so each
 * check and write of waiters, listeners or value happens as one step. Comparisons use reference
 * identity, and the two put methods write without locking.
 */
package util.futures

import app.log.AtomicHelper
import concurrent.AbstractFutureValue
import concurrent.Listener
import concurrent.Waiter

class SynchronizedAtomicHelper() : AtomicHelper() {

   /**
    * value and variant are set only by the secondary constructor; the shared ONE and TWO instances
    * keep null and 0.
    */
   var value: String? = null
   var variant: Int = 0

   constructor(value: String, variant: Int) : this() {
      this.value = value
      this.variant = variant
   }

   /**
    * Atomic only against other code that also synchronizes on the same future. Returns false and
    * leaves the field unchanged when the current waiter is not the expected object.
    */
   public override fun casWaiters(future: AbstractFutureValue<*>, expect: Waiter?, update: Waiter?): Boolean {
      synchronized(future) {
         return if (future.waiters !== expect) {
            false
         } else {
            future.waiters = update
            true
         }
      }
   }

   public override fun casListeners(future: AbstractFutureValue<*>, expect: Listener?, update: Listener?): Boolean {
      synchronized(future) {
         return if (future.listeners !== expect) {
            false
         } else {
            future.listeners = update
            true
         }
      }
   }

   public override fun casValue(future: AbstractFutureValue<*>, expect: Any?, update: Any?): Boolean {
      synchronized(future) {
         return if (future.value !== expect) {
            false
         } else {
            future.value = update
            true
         }
      }
   }

   public override fun putThread(waiter: Waiter, newValue: Thread?) {
      waiter.thread = newValue
   }

   public override fun putNext(waiter: Waiter, newValue: Waiter?) {
      waiter.next = newValue
   }

   companion object {
      @JvmField
      val ONE: SynchronizedAtomicHelper = SynchronizedAtomicHelper()
      @JvmField
      val TWO: SynchronizedAtomicHelper = SynchronizedAtomicHelper()
   }
}
