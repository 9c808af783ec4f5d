/*
 * Exposes a SerialDescriptor and accepts a ValueEncoder message together with a result object.
 */
package app.messaging;

import serial.descriptor.SerialDescriptor;
import serial.encoding.ValueEncoder;

public interface MessageChannel {

    SerialDescriptor getEncoder();

    void dispatch(ValueEncoder message, Object result);
}
