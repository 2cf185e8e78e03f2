package app.startup;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * The stored state of the last session (protocol buffers, lite runtime): its id, how long it ran,
 * and whether its end was reported. Fields: session_id = 1 (string), duration = 2 (double),
 * is_logged = 3 (bool). A session is stored once it has an id.
 */
public final class SessionInfo extends GeneratedMessageLite<SessionInfo, SessionInfo.Builder>
        implements MessageLiteOrBuilder {
    private static final SessionInfo DEFAULT_INSTANCE;
    private static volatile Parser<SessionInfo> PARSER;

    static {
        SessionInfo defaultInstance = new SessionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SessionInfo.class, defaultInstance);
    }

    private String sessionId_ = "";
    private double duration_;
    private boolean isLogged_;

    private SessionInfo() {
    }

    public String getSessionId() {
        return sessionId_;
    }

    public double getDuration() {
        return duration_;
    }

    public boolean getIsLogged() {
        return isLogged_;
    }

    /** Whether a session is stored. */
    public boolean isValid() {
        return !sessionId_.isEmpty();
    }

    public static SessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** No stored session. */
    public static SessionInfo empty() {
        return DEFAULT_INSTANCE;
    }

    public static SessionInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0000\u0003\u0007",
                        new Object[] {"sessionId_", "duration_", "isLogged_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SessionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SessionInfo, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getSessionId() {
            return instance.sessionId_;
        }

        public Builder setSessionId(String value) {
            copyOnWrite();
            value.getClass();
            instance.sessionId_ = value;
            return this;
        }

        public double getDuration() {
            return instance.duration_;
        }

        public Builder setDuration(double value) {
            copyOnWrite();
            instance.duration_ = value;
            return this;
        }

        public boolean getIsLogged() {
            return instance.isLogged_;
        }

        public Builder setIsLogged(boolean value) {
            copyOnWrite();
            instance.isLogged_ = value;
            return this;
        }

        /** Whether a session was started, i.e. has an id. */
        public boolean isStarted() {
            return !instance.sessionId_.isEmpty();
        }
    }
}
