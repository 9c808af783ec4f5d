/*
 * Message categories, each with a fixed number from getNumber; UNKNOWN takes zero.
 */
package messaging;

public enum MessageType
  implements encoding.NumberedEnum
{
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3);
  
  public final int number;
  
  private MessageType(int number)
  {
    this.number = number;
  }
  
  @Override
  public final int getNumber()
  {
    return number;
  }
}
