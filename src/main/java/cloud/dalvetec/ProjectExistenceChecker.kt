/*
 * Contract for a suspending existence check that yields either a Throwable or a Boolean.
 */
package cloud.dalvetec

import functional.Either

interface ProjectExistenceChecker {
    suspend fun checkProjectExists(uid: String, projectId: String): Either<Throwable, Boolean>
}
