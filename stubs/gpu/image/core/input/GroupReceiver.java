// Stand-in for the GPU image framework's marker of a filter group that takes its own input images (its
// input filters are the group's initial filters).
package gpu.image.core.input;

public interface GroupReceiver {
}
