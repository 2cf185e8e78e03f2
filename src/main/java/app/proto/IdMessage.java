/*
 * Defines a protobuf-lite message with one string field, number 1, whose presence is tracked by
 * bit 1 of bitField0_. The static block builds and registers the default instance, and
 * dynamicMethod answers the runtime's requests for a new instance, a builder, message info, the
 * default instance and a lazily made shared parser, throwing UnsupportedOperationException for
 * anything else. Builder.setId copies on write and sets the field on the builder's instance, and
 * parseFrom reads a message from a stream through the default instance.
 */
package app.proto;

import com.dormevan.spidersense.UserInfo$IOException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

import util.StringDecoder;
import util.RandomUtils;

public final class IdMessage
        extends GeneratedMessageLite<IdMessage, IdMessage.Builder>
        implements MessageLiteOrBuilder
{
    private IdMessage() {
    }

    private static final IdMessage DEFAULT_INSTANCE;

    static {
        IdMessage defaultInstance = new IdMessage();
        DEFAULT_INSTANCE = defaultInstance;
        try
        {
            GeneratedMessageLite.registerDefaultInstance(IdMessage.class, IdMessage.DEFAULT_INSTANCE);
        }
        catch (UserInfo$IOException ignored) { }
    }

    /**
     * Bit 1 records that id_ has been set; hasId reads it, and nothing in this class clears it.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Starts empty, and setId rejects null, so getId never returns null.
     */
    private String id_ = "";
    public String getId() {
        return id_;
    }
    public boolean hasId() {

        return ((bitField0_ & 1) != 0);

    }
    private void setId(
            String value) {
        // Calling getClass throws NullPointerException on null, so a null value is rejected before
        // the bit or the field changes.
        value.getClass();
        IdMessage message;
        // Integer.parseInt("0") is zero, so message is always this.
        if (Integer.parseInt("0") != 0) {
            message = null;
        } else {
            message = this;
        }
        message.bitField0_ |= 1;
        id_ = value;
    }

    public static IdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new IdMessage();
            }
            case NEW_BUILDER: {
                return new IdMessage.Builder();

            }
            case BUILD_MESSAGE_INFO: {
                // Fills a two-element objects array and an info string for newMessageInfo; since
                // parseInt("0") is zero, the else branches run, storing the first string at index
                // 0 and the second at index 1.
                Object[] objects = new Object[2];
                Object[] messageObjects = null;
                int parseInt = Integer.parseInt("0");
                int nextIndex = 0;
                int step;
                Object[] target;
                int firstIndex;
                int key;
                if (parseInt != 0) {
                    step = 5;
                    target = null;
                    firstIndex = 1;
                    key = 0;
                } else {
                    target = objects;
                    firstIndex = 0;
                    key = 122;
                    step = 8;
                }
                int seed;
                if (step != 0) {
                    // Each string comes from RandomUtils.xorChars with a key derived here: 122 -
                    // 38 gives 84 for the first, 1755 is used for the second, and 215 / 71 gives 3
                    // for the info string.
                    key -= 38;
                    seed = RandomUtils.randomInt();
                } else {
                    seed = 1;
                    key = 1;
                }
                String firstObject = RandomUtils.xorChars(key,
                        seed * 5 % seed != 0 ? StringDecoder.decode("", 18)
                        : "");
                if (Integer.parseInt("0") == 0) {
                    target[firstIndex] = firstObject;
                    target = objects;
                    nextIndex = 1;
                }
                int secondSeed = 1;
                int divisor;
                int secondKey;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    secondKey = 1;
                } else {
                    secondSeed = RandomUtils.randomInt();
                    secondKey = 1755;
                    divisor = secondSeed;
                }
                String secondObject = RandomUtils.xorChars(secondKey,
                        secondSeed * 4 % divisor != 0 ? StringDecoder.decode("", 111) : "");
                int infoBase;
                if (Integer.parseInt("0") != 0) {
                    infoBase = 256;
                } else {
                    target[nextIndex] = secondObject;
                    messageObjects = objects;
                    infoBase = 215;
                }
                int infoKey = infoBase / 71;
                int infoSeed = RandomUtils.randomInt();
                String info = RandomUtils.xorChars(infoKey,
                        infoSeed * 3 % infoSeed == 0 ? ""
                        : StringDecoder.decode("", 105));
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, messageObjects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<IdMessage> parser = PARSER;
                // Double-checked locking on the class creates one shared parser from the default
                // instance; the second check stops two threads that both saw null from each
                // building one.
                if (parser == null) {
                    synchronized (IdMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;


            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as initialized and ignores requests to store that state.
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {

                return null;
            }
        }
        throw new UnsupportedOperationException();
    }



    /**
     * Volatile so that a parser published inside the lock is seen by threads reading it without
     * locking.
     */
    private static volatile Parser<IdMessage> PARSER;


    public static final class Builder extends
            GeneratedMessageLite.Builder<IdMessage, IdMessage.Builder> implements
            MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }



        public Builder setId(String value) {

            // copyOnWrite runs first so the change lands on a private copy rather than on an
            // instance already handed out by build.
            copyOnWrite();
            IdMessage message = Integer.parseInt("0") != 0 ? null : instance;
            try
            {
                message.setId(value);
            }
            catch (UserInfo$IOException ignored) { }
            return this;
        }

    }


    public static IdMessage parseFrom(
            InputStream input)
            throws IOException {
        try
        {
            // An IOException from parsing propagates, while a caught UserInfo$IOException makes
            // this method return null.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        catch (UserInfo$IOException ignored) { }
        return null;



    }


}
