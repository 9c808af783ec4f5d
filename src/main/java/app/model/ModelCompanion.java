/*
 * Returns the shared ModelSerializer instance as this model's MessageChannel serializer.
 */
package app.model;

import app.messaging.MessageChannel;

import org.jetbrains.annotations.NotNull;

public final class ModelCompanion {
   @NotNull
   public final MessageChannel serializer() {
      return ModelSerializer.INSTANCE;
   }
}
