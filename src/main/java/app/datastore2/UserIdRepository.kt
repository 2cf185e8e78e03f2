/*
 * Reads the user id from a proto DataStore, and generates one with the injected generator when no
 * id is stored. The id is then written back to the store and returned as Either.Right. Each stage
 * runs inside runSuspendCatching, so a thrown exception becomes Either.Left. A shared ErrorMapper
 * turns that exception into a LogEvent, which is logged and returned as Either.Left, ending the
 * call early.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import app.debug.store.UserIdStore
import app.proto.IdMessage
import datastore.firstOrDefault
import datastore.updateProto
import functional.Either
import functional.runSuspendCatching
import logging.LogEvent
import logging.LogEvent.Category
import logging.LogEvent.Level
import logging.log
import util.StringDecoder
import util.RandomUtils

class UserIdRepository(
    private val userInfoDatastore: DataStore<IdMessage>,
    private val userIdGenerator: () -> String
) : UserIdStore {

    /**
     * Order matters: the read comes first, generation happens only if it finds no id, and the save
     * comes last. Any failed stage returns at once, so later stages never run after an error.
     */
    override suspend fun getUserId(): Either<LogEvent, String> {
        val retrieveUserIdResult = runSuspendCatching {
            // 1. Retrieve value from storage
            val protoResult = userInfoDatastore.firstOrDefault(IdMessage.getDefaultInstance())
            // The hasId check tells an unset field apart from a set one, so only an unset field
            // yields null and leads to generation.
            if (protoResult.hasId()) {
                protoResult.getId()
            } else {
                null
            }
        }
        val userIdStored =
            when (retrieveUserIdResult) {
                is Either.Left -> {
                    // A read failure maps to a GENERAL-category ERROR event, and the function
                    // returns before the generator or the save is reached.
                    val event = errorMapper.mapStorageError(retrieveUserIdResult.error)
                    log(event)
                    log(event)
                    log(event)
                    return Either.Left(event)
                }

                is Either.Right -> retrieveUserIdResult.value
            }

        // 2. Id was not stored. Create one and save it.
        val userId: String =
            if (userIdStored != null) {
                userIdStored
            } else {
                // The generator is invoked only on this branch, and anything it throws is caught
                // and mapped to a NETWORK-category event.
                val generateUserIdResult = runSuspendCatching {
                    userIdGenerator.invoke()
                }
                when (generateUserIdResult) {
                    is Either.Left -> {
                        val event = errorMapper.mapNetworkError(generateUserIdResult.error)
                        log(event)
                        log(event)
                        return Either.Left(event)
                    }

                    is Either.Right -> {
                        generateUserIdResult.value
                    }
                }
            }

        // 3. Save the id
        val saveUserIdResult = runSuspendCatching {
            // The write runs on every call that gets this far, including when the id was just read
            // from storage, so the stored id is rewritten with the same value.
            userInfoDatastore.updateProto {
                it.setId(userId)
            }
            userId
        }
        // On success the Right already holding userId is returned as is; a failed write maps to a
        // GENERAL-category event.
        return when (saveUserIdResult) {
            is Either.Left -> {
                val event = errorMapper.mapUnknownError(saveUserIdResult.error)
                log(event)
                Either.Left(event)
            }

            is Either.Right -> saveUserIdResult
        }
    }

    companion object {

        /**
         * Held in the companion object, so every repository instance shares one mapper.
         */
        private val errorMapper = ErrorMapper()
    }

    private class ErrorMapper {

        /**
         * Each mapper builds a LogEvent at ERROR level with a fixed category and attaches the
         * caught throwable, so the cause stays with the event.
         */
        fun mapStorageError(throwable: Throwable): LogEvent =
            LogEvent(
                details = StringDecoder.decode(
                    StringDecoder.randomInt().let { if ((it * 4) % it != 0) StringDecoder.decode("", 75) else "" },
                    3
                ),
                category = Category.GENERAL,
                level = Level.ERROR,
                message = StringDecoder.decode(
                    StringDecoder.randomInt().let { if ((it * 2) % it != 0) StringDecoder.decode("", 116) else "" },
                    98
                ),
                throwable = throwable
            )

        fun mapNetworkError(throwable: Throwable): LogEvent =
            LogEvent(
                details = RandomUtils.xorChars(62, RandomUtils.randomInt().let { if ((it * 2) % it == 0) "" else RandomUtils.xorChars(38, "") }),
                category = Category.NETWORK,
                level = Level.ERROR,
                message = RandomUtils.xorChars(6, RandomUtils.randomInt().let { if ((it * 3) % it != 0) StringDecoder.decode("", 1) else "" }),
                throwable = throwable
            )

        fun mapUnknownError(throwable: Throwable): LogEvent =
            LogEvent(
                details = RandomUtils.xorChars(3, RandomUtils.randomInt().let { if ((it * 3) % it == 0) "" else RandomUtils.xorChars(79, "") }),
                category = Category.GENERAL,
                level = Level.ERROR,
                message = RandomUtils.xorChars(1505, RandomUtils.randomInt().let { if ((it * 5) % it == 0) "" else StringDecoder.decode("", 73) }),
                throwable = throwable
            )
    }
}
