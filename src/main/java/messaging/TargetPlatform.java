/*
 * Target operating systems, each mapped to a fixed number by getNumber; UNKNOWN_OS takes 0.
 */
package messaging;

public enum TargetPlatform
  implements encoding.NumberedEnum
{
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);
  
  public final int number;
  
  private TargetPlatform(int number)
  {
    this.number = number;
  }
  
  @Override
  public final int getNumber()
  {
    return number;
  }
}
