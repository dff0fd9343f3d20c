/*
 * Runs a two-argument suspendable block whose first argument, kept in value, is a request for kind
 * 0 and a transform otherwise. Kind 0 passes the request to Syncer.loadSet; the other kind checks
 * for an open transaction and, if there is none, runs a new kind-0 instance inside an immediate
 * one. Label records where the next resume continues.
 */
package app.sync

import android.database.SQLException
import db.Request
import util.Errors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Kind 0 loads the set inside an open transaction; any other kind opens that transaction first.
class SetLoaderLambda(
    private val owner: Syncer,
    continuation: Continuation<Unit>?,
    private val kind: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private var value: Any? = null
    private var label: Int = 0

    /**
     * Each invoke builds a new instance, so value and label are never shared between calls.
     */
    override fun create(obj: Any?, c: Continuation<*>?): Continuation<*> {
        return SetLoaderLambda(owner, c as Continuation<Unit>?, kind).apply {
            value = obj
        }
    }

    override fun invoke(obj: Any?, c: Any?): Any? {
        return (create(obj, c as Continuation<*>?) as SetLoaderLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        val req = value as Request
                        // Set before the call so that, if loadSet suspends, the resume that
                        // carries its result takes branch 1 and returns that result.
                        label = 1
                        return Syncer.loadSet(owner, req, this)
                    }
                    1 -> return obj
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        val y = value as InsetsTransform
                        value = y
                        label = 1
                        // The answer either comes back at once or arrives later through a resume
                        // at label 1; both paths end in finishSecond.
                        val r = y.isInTransaction(this)
                        if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return finishSecond(y, r)
                    }
                    1 -> return finishSecond(value as InsetsTransform, obj)
                    2 -> {
                        return try {
                            obj as Set<*>
                        } catch (e: SQLException) {
                            emptySet<Any?>()
                        }
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }

    // Already inside a transaction: nothing to load. A failing transaction also yields an empty set.
    private fun finishSecond(y: InsetsTransform, r: Any?): Any? {
        if ((r as Boolean)) return emptySet<Any?>()
        val result = try {
            value = null
            // The nested kind-0 instance has no continuation of its own; its set reaches this
            // instance either directly or through a resume at label 2.
            label = 2
            y.withTransaction(Start.IMMEDIATE, SetLoaderLambda(owner, null, 0), this)
        } catch (e: SQLException) {
            return emptySet<Any?>()
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return result as Set<*>
    }
}
