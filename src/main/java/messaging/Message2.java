/*
 * Immutable record of one message: identifiers, routing data (sender, topic, collapse key,
 * platform), the ttl and priority delivery settings, display content (title, body, link) and an
 * event type. The constructor stores every argument as given, with no null or range checks, and
 * every field is public and final.
 */
package messaging;

public final class Message2
{
  public final long timestamp;
  public final String messageId;
  public final String collapseKey;
  public final MessageType messageType;
  public final TargetPlatform platform;
  public final String sender;
  public final String topic;
  public final int ttl;
  public final int priority;
  public final String body;
  public final EventType eventType;
  public final String title;
  public final String link;
  
  public Message2(long timestamp, String messageId, String collapseKey, MessageType messageType, TargetPlatform platform, String sender, String topic, int ttl, int priority, String body, EventType eventType, String title, String link)
  {
    this.timestamp = timestamp;
    this.messageId = messageId;
    this.collapseKey = collapseKey;
    this.messageType = messageType;
    this.platform = platform;
    this.sender = sender;
    this.topic = topic;
    this.ttl = ttl;
    this.priority = priority;
    this.body = body;
    this.eventType = eventType;
    this.title = title;
    this.link = link;
  }
}
