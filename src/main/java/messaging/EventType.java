/*
 * Event kinds, each with a fixed integer returned by getNumber; UNKNOWN_EVENT takes 0.
 */
package messaging;

public enum EventType
  implements encoding.NumberedEnum
{
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);
  
  public final int number;
  
  private EventType(int number)
  {
    this.number = number;
  }
  
  @Override
  public final int getNumber()
  {
    return number;
  }
}
