/*
 * Smooths the image in inputImageTexture0 along a per-pixel direction read from the y and z
 * channels of inputImageTexture1, weighting each neighbour by its step distance and by how close
 * its colour is to the centre pixel. initShaderHandles looks up the one_o_size uniform in the
 * linked program, passShaderValues fills it with the texel size from width and height, and
 * getFragmentShader supplies the GLSL source that reads it. The handle must be looked up before
 * passShaderValues uses it.
 */
package filter.shader

import android.opengl.GLES20
import n.a.a.b.h_2

class GradientBilateralFilter : h_2(2){
    /**
     * Location of one_o_size. It stays 0 until initShaderHandles runs. GL reports -1 if the
     * program has no active uniform of that name, and glUniform2f then ignores the call.
     */
    var oneOverSizeHandle: Int = 0
    /**
     * Must match the uniform declared in getFragmentShader's source exactly, or the lookup returns
     * -1 and the texel size never reaches the shader.
     */
    val oneOverSizeName = "one_o_size"
    
    override fun initShaderHandles() {
        super.initShaderHandles()
        // Needs the linked program in programHandle, and must run before passShaderValues, whose
        // glUniform2f call uses this handle.
        oneOverSizeHandle = GLES20.glGetUniformLocation(programHandle, oneOverSizeName)
    }
    
    // Size of one texel in texture coordinates
    override fun passShaderValues() {
        super.passShaderValues()
        // glUniform2f sets the uniform on whichever program is current, so this must run while
        // programHandle's program is in use. Example: a 1080×1920 target gives one_o_size ≈
        // (0.000926, 0.000521), so one step of one_o_size moves exactly one texel; a width or
        // height of 0 would make the step infinite.
        GLES20.glUniform2f(oneOverSizeHandle,1.0f / width, 1.0f / height)
    }

    /**
     * The direction comes from yz of inputImageTexture1, mapped from 0..1 to -1..1 and scaled by
     * one_o_size, so yz = (1.0, 0.5) gives (1, 0), one texel to the right. The shader samples at
     * ±k times that vector for k = 1..13, plus the centre, for 27 reads of inputImageTexture0 in
     * all. A yz of (0.5, 0.5) gives a zero step, so every sample lands on the centre pixel and the
     * output equals the input colour.
     */
    override fun getFragmentShader(): String {
        // Each pair adds weight e_k·c. Here e_k falls from about 0.988 at k = 1 to 0.136 at k =
        // 13, and c = exp(colorCoeff·|sample − centre|²) is 1 for an identical colour and about
        // exp(−4.25) ≈ 0.014 for a squared RGB distance of 0.1, so samples across a colour edge
        // barely count. norm starts at 1.0 for the centre's own weight, so it never drops below 1,
        // and acc / norm is a weighted mean; alpha is copied from the centre texel.
        return "" +
"precision highp float;\n" +
"uniform sampler2D inputImageTexture0;\n" +
"uniform sampler2D inputImageTexture1;\n" +
"varying vec2 textureCoordinate;\n" +
"uniform vec2 one_o_size;\n" +
"void main() {\n" +
"    const float e1 = 0.988271401356241;\n" +
"    const float e2 = 0.953904530959261;\n" +
"    const float e3 = 0.899261605216507;\n" +
"    const float e4 = 0.827979618991254;\n" +
"    const float e5 = 0.744570281260627;\n" +
"    const float e6 = 0.653949489164821;\n" +
"    const float e7 = 0.560964228020487;\n" +
"    const float e8 = 0.469979144541389;\n" +
"    const float e9 = 0.384569166460331;\n" +
"    const float e10 = 0.307342621490961;\n" +
"    const float e11 = 0.239896315301889;\n" +
"    const float e12 = 0.182884466374303;\n" +
"    const float e13 = 0.136170338566515;\n" +
"    const float colorCoeff = -42.504097990103618;" +
"    vec2 textureCoordinate = textureCoordinate;\n" +
"    vec2 gradient = texture2D(inputImageTexture1, textureCoordinate).yz;\n" +
"    gradient = (gradient * 2.0 - 1.0) * one_o_size;\n" +
"    vec4 texel = texture2D(inputImageTexture0, textureCoordinate);\n" +
"    vec3 current = texel.rgb;\n" +
"    vec3 acc = current;\n" +
"    vec2 gradientAcc = gradient;\n" +
"    vec3 rightCur;\n" +
"    vec3 leftCur;\n" +
"    float norm = 1.0;\n" +
"    vec3 right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    vec3 left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    float coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    float coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e1 * (coeffr + coeffl);\n" +
"    acc += e1 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e2 * (coeffr + coeffl);\n" +
"    acc += e2 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e3 * (coeffr + coeffl);\n" +
"    acc += e3 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e4 * (coeffr + coeffl);\n" +
"    acc += e4 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e5 * (coeffr + coeffl);\n" +
"    acc += e5 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e6 * (coeffr + coeffl);\n" +
"    acc += e6 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e7 * (coeffr + coeffl);\n" +
"    acc += e7 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e8 * (coeffr + coeffl);\n" +
"    acc += e8 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e9 * (coeffr + coeffl);\n" +
"    acc += e9 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e10 * (coeffr + coeffl);\n" +
"    acc += e10 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e11 * (coeffr + coeffl);\n" +
"    acc += e11 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e12 * (coeffr + coeffl);\n" +
"    acc += e12 * (coeffr * right + coeffl * left);\n" +
"    gradientAcc += gradient;\n" +
"    right = texture2D(inputImageTexture0, gradientAcc + textureCoordinate).rgb;\n" +
"    left = texture2D(inputImageTexture0, textureCoordinate - gradientAcc).rgb;\n" +
"    rightCur = right - current;\n" +
"    leftCur = left - current;\n" +
"    coeffr = exp(dot(rightCur, rightCur) * colorCoeff);\n" +
"    coeffl = exp(dot(leftCur, leftCur) * colorCoeff);\n" +
"    norm += e13 * (coeffr + coeffl);\n" +
"    acc += e13 * (coeffr * right + coeffl * left);\n" +
"    gl_FragColor = vec4(acc / norm, texel.a);\n" +
"}\n"
    }
}
