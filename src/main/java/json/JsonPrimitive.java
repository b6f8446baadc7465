/*
 * Wraps one Boolean, Number or String as a Gson JsonElement and converts it on demand. Numeric
 * getters read a Number directly and parse a String, while getAsString renders a Number or a
 * Boolean as text. equals and hashCode work across numeric types: integral values compare as
 * longs, other numbers compare as doubles with NaN equal to NaN, and everything else compares by
 * the value's own equals.
 */
package json;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;

public final class JsonPrimitive extends JsonElement {
    /**
     * Holds the single wrapped value; every constructor throws NullPointerException on a null
     * argument.
     */
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        // A String value is wrapped in LazilyParsedNumber so it can be read as a Number. Any other value is
        // cast directly, so a Boolean value makes this cast throw ClassCastException.
        return serializable instanceof String ? new LazilyParsedNumber((String) serializable) : (Number) serializable;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count. Double, Float, a LazilyParsedNumber
     * and any String or Boolean value return false.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if (!(serializable instanceof Number)) {
            return false;
        }
        Number number = (Number) serializable;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    /**
     * Returns this same instance rather than a new one; the wrapped value is final.
     */
    @Override
    public final JsonElement deepCopy() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && JsonPrimitive.class == obj.getClass()) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
            if (this.value == null) {
                return jsonPrimitive.value == null;
            }
            // Example: Integer 5 and Long 5 are both integral and both compare as 5L, so they are
            // equal even though Integer.equals(Long) is false.
            if (isIntegral(this) && isIntegral(jsonPrimitive)) {
                return getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
            }
            Serializable serializable = this.value;
            // Reached when at least one side is not integral. If either side is not a Number, the
            // values' own equals decides, so the String "5" does not equal Integer 5.
            if (!(serializable instanceof Number) || !(jsonPrimitive.value instanceof Number)) {
                return serializable.equals(jsonPrimitive.value);
            }
            // Both sides are Numbers here, so they compare as doubles; for example, Integer 1 and
            // Double 1.0 are equal.
            double doubleValue = getAsNumber().doubleValue();
            double doubleValue2 = jsonPrimitive.getAsNumber().doubleValue();
            // Plain == treats NaN as unequal to itself, so this branch makes NaN on both sides
            // count as equal.
            if (doubleValue != doubleValue2) {
                if (!Double.isNaN(doubleValue)) {
                    return false;
                }
                return Double.isNaN(doubleValue2);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        // A String value goes through Boolean.parseBoolean, which gives true only for "true" in
        // any case. A Number value is read as its text, so 1 gives false.
        return serializable instanceof Boolean ? ((Boolean) serializable).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    @Override
    public final double getAsDouble() {
        return this.value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    @Override
    public final float getAsFloat() {
        return this.value instanceof Number ? getAsNumber().floatValue() : Float.parseFloat(getAsString());
    }

    @Override
    public final int getAsInt() {
        // A Number is truncated by intValue, so Double 3.9 gives 3. A String is parsed and throws
        // NumberFormatException on text such as "3.9".
        return this.value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public final long getAsLong() {
        return this.value instanceof Number ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    @Override
    public final String getAsString() {
        Serializable serializable = this.value;
        return serializable instanceof Number ? getAsNumber().toString() : serializable instanceof Boolean ? ((Boolean) serializable).toString() : (String) serializable;
    }

    @Override
    public final int hashCode() {
        long longValue;
        if (this.value == null) {
            return 31;
        }
        // Integral values hash their long value, and other Numbers hash the bits of their double.
        if (isIntegral(this)) {
            longValue = getAsNumber().longValue();
        } else {
            Serializable serializable = this.value;
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the 64-bit value into an int by XORing its high and low halves; for example, long
        // 5 hashes to 5.
        return (int) (longValue ^ (longValue >>> 32));
    }
}
