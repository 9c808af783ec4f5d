/*
 * Supplies ExecutorDispatchers to a component container, with one shared factory per executor
 * qualifier. create delegates to createDispatcher, which asks the container for the Executor
 * registered under the qualifier that kind selects and wraps it in an ExecutorDispatcher.
 */
package di.executors

import androidx.appcompat.widget.u3_2

import java.util.concurrent.Executor

import components.InstanceFactory
import components.QualifiedKey
import dispatchers.ExecutorDispatcher
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier

class ExecutorComponentFactory(@JvmField val kind: Int) : InstanceFactory {

   fun createDispatcher(container: u3_2): ExecutorDispatcher {
      // 0 selects blocking, 1 lightweight and 2 UI; 3 and any other value fall through to
      // background.
      when (this.kind) {
         0 -> {
            // The lookup result is cast to Executor, so a binding of any other type fails here
            // with ClassCastException.
            val executor: Executor = container.f(QualifiedKey(BlockingQualifier::class.java, Executor::class.java)) as Executor
            return ExecutorDispatcher(executor)
         }
         1 -> {
            val executor: Executor = container.f(QualifiedKey(LightweightQualifier::class.java, Executor::class.java)) as Executor
            return ExecutorDispatcher(executor)
         }
         2 -> {
            val executor: Executor = container.f(QualifiedKey(UiQualifier::class.java, Executor::class.java)) as Executor
            return ExecutorDispatcher(executor)
         }
         else -> {
            val executor: Executor = container.f(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
            return ExecutorDispatcher(executor)
         }
      }
   }

   public override fun create(container: u3_2): Any {
      return createDispatcher(container)
   }

   companion object {
      /**
       * Each shared instance fixes one kind, so callers choose a qualifier by choosing the
       * instance.
       */
      @JvmField
      val BLOCKING: ExecutorComponentFactory = ExecutorComponentFactory(0)
      @JvmField
      val LIGHTWEIGHT: ExecutorComponentFactory = ExecutorComponentFactory(1)
      @JvmField
      val UI: ExecutorComponentFactory = ExecutorComponentFactory(2)
      @JvmField
      val BACKGROUND: ExecutorComponentFactory = ExecutorComponentFactory(3)
   }
}
