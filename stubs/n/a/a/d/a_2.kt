// Stand-in name for the obfuscated GPU image framework's texture output (n.a.a.d.a_2), the class
// gpu.image.core.output.TextureFrame.
package n.a.a.d

typealias a_2 = gpu.image.core.output.TextureFrame
