/*
 * Walks an array of steps in order, calling Syncer.enableAt or Syncer.disableAt for steps with
 * ordinal 1 or 2. Before each call that may suspend, the loop's locals are saved into fields; a
 * resume at label 1 or 2 reloads them and moves on to the next index. It returns Unit once every
 * step has been visited, and at once for an empty array.
 */
package app.sync

import util.Errors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StepRunnerLambda(
    private val steps: Array<Step>,
    private val owner: Syncer,
    private val source: InsetsTransform,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private var label: Int = 0
    private var currentSteps: Array<Step> = steps
    private var currentOwner: Syncer? = null
    private var currentSource: InsetsTransform? = null
    /**
     * Rises by one for every step, including steps that do no work, so it always equals the
     * current index.
     */
    private var count: Int = 0
    private var index: Int = 0
    private var total: Int = 0

    /**
     * The obj argument is ignored; each new instance starts from the constructor values.
     */
    override fun create(obj: Any?, c: Continuation<*>?): Continuation<*> {
        return StepRunnerLambda(steps, owner, source, c as Continuation<Unit>?)
    }

    override fun invoke(obj: Any?, c: Any?): Any? {
        return (create(obj, c as Continuation<*>?) as StepRunnerLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val steps: Array<Step>
        val owner: Syncer
        val source: InsetsTransform
        val total: Int
        var index: Int
        var count: Int

        if (label == 0) {
            steps = this.steps
            total = steps.size
            index = 0
            owner = this.owner
            source = this.source
            count = 0
        } else if (label == 1 || label == 2) {
            total = this.total
            // The saved index is the step whose call just finished; for three steps suspended at
            // index 1, resuming continues at index 2.
            index = this.index + 1
            count = this.count
            source = currentSource!!
            owner = currentOwner!!
            steps = currentSteps
        } else {
            Errors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        while (index < total) {
            val step = steps[index]
            val next = count + 1
            // The first step kind needs no work; the other two each run one call for this position.
            when (step.ordinal) {
                0 -> {}
                1 -> {
                    currentSteps = steps
                    currentOwner = owner
                    currentSource = source
                    // Stores next, not count, because resuming does not add one to count again.
                    this.count = next
                    this.index = index
                    this.total = total
                    label = 1
                    // Passes the position before incrementing: for steps with ordinals [0, 1] the
                    // call is enableAt(owner, source, 1, this).
                    if (Syncer.enableAt(owner, source, count, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                2 -> {
                    currentSteps = steps
                    currentOwner = owner
                    currentSource = source
                    this.count = next
                    this.index = index
                    this.total = total
                    label = 2
                    if (Syncer.disableAt(owner, source, count, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            count = next
            index++
        }
        return Unit
    }
}
