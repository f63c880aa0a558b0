/*
 * Abstract type joining the application injector with entry-point and generated-component
 * interfaces.
 */
package app.di;

import generated.GeneratedComponent;
import manager.AppEntryPoint;

public abstract class ComponentBase implements ApplicationInjector, AppEntryPoint, GeneratedComponent {
}
