/*
 * Declares a single method that returns an untyped List.
 */
package app.modules;

import java.util.List;

public interface ModuleInfoSource {

    List getModuleInfo();
}
