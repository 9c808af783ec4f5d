/*
 * Wraps a single Message2, stored as given and never replaced.
 */
package messaging;

public final class MessageEnvelope
{
  public final Message2 message;
  
  public MessageEnvelope(Message2 message)
  {
    this.message = message;
  }
}
