// Stand-in for the GPU image framework's group filter that subclasses fill through registerInitialFilter,
// registerFilter and registerTerminalFilter.
package gpu.image.core.filter;

public class GpuFilter extends GroupFilter {
}
