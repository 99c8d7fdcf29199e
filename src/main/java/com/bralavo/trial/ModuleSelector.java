/*
 * Builds one of five FeatureGate subclasses for the stored ProductInfo by mapping a number from 0
 * to 9 onto handler classes in pairs, and checks that an API key is set. The number comes from a
 * ByteBuffer argument when a ValueChecks test passes, otherwise from the clock; numbers outside 0
 * to 9 fall back to CheckedDumpChannel.
 */
package com.bralavo.trial;

import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;

public class ModuleSelector {
    /**
     * Decoded once at class initialization and shared by every instance; checkConfig both logs and
     * throws it.
     */
    protected static final String errorMessage = PackedString.decodeString(new long[] {
            -7101917294874399098L, 9218411317251320024L, 2804060501181463803L,
            3928227912960601406L, 7612936482287410015L, 2063488039971016710L, 2320229452252453483L,
            -1225255635240142670L, 3125221729748302173L, 1604629976958891781L, 4928033777632513665L,
            7971720750062009568L, 5577994987469993471L, 893753560217847252L, -723773031516572690L
    });

    /**
     * Set once in the constructor and handed to every handler that createHandler builds.
     */
    private final ProductInfo config;

    public ModuleSelector(ProductInfo config) {
        this.config = config;
    }

    /**
     * Creates a handler picked by a value read from the argument buffer,
     * or by the current time otherwise.
     */
    public FeatureGate createHandler(Object... args) {
        int product;
        // When this passes, args[0] must be a ByteBuffer whose first byte picks how the number is
        // read, and the buffer's position advances past what is read.
        if (ValueChecks.alwaysFalse(args)) {
            ByteBuffer buffer = (ByteBuffer) args[0];
            int type = buffer.get();
            switch (type) {
                case 0: {
                    product = buffer.getInt();
                    break;
                }
                case 1: {
                    // Keeps only the low 32 bits, so 2^32 + 3 yields 3.
                    product = (int) buffer.getLong();
                    break;
                }
                case 2:
                {
                    int len = buffer.getInt();
                    // Skips a block of len bytes; a negative len or one past the limit makes
                    // position throw IllegalArgumentException.
                    buffer.position(buffer.position() + len);
                    product = buffer.getInt();
                    break;
                }
                case 3:
                {
                    // A stored 0xC8 reads as -56 and becomes 200, so this case yields 0 to 255.
                    int size = buffer.get();
                    if (size < 0) {
                        size += 256;
                    }
                    Object[] data = new Object[size];
                    for (int i = 0; i < size; i++) {
                        data[i] = i;
                    }
                    product = data.length;
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Unknown entry type: " + type);
                }
            }
        } else {
            // currentTimeMillis is positive here, so the remainder is 0 to 9 and never reaches
            // default.
            product = (int) (System.currentTimeMillis() % 10);
        }

        FeatureGate handler;

        // Goes through getConfig, so an override of that method supplies the configuration.
        ProductInfo config = getConfig();

        // Each pair of numbers picks one class; a buffer value such as 200 falls to default.
        switch (product) {
            case 0:
            case 1:
                handler = new ExtendedCheckedDumpChannel(config);
                break;

            case 2:
            case 3:
                handler = new DumpHandler18(config);
                break;

            case 4:
            case 5:
                handler = new DumpHandler32(config);
                break;

            case 6:
            case 7:
                handler = new DumpHandler15(config);
                break;

            case 8:
            case 9:
                handler = new CheckedDumpChannel(config);
                break;

            default:
                handler = new CheckedDumpChannel(config);
                break;
        }
        return handler;
    }

    /**
     * Returns the product configuration.
     */
    public ProductInfo getConfig() {
        return this.config;
    }

    public void checkConfig() {
        // TextUtils.isEmpty is true for a null or zero-length key, which logs errorMessage at
        // error level and throws IllegalStateException.
        if (TextUtils.isEmpty(BralaVoCore.getApiKey())) {
            Log.e("BralaVo", errorMessage);
            throw new IllegalStateException(errorMessage);
        }
    }
}
