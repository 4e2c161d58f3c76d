package app.filter.lookup;

import android.opengl.GLES20;

/**
 * Adjusts the first input with the second laid under it as a shadow image (turned by rotation and
 * mirrored when flipped): the first is put over the background colour, darkened by the shadow
 * image by shadowLevel, sharpened by sharpness (1 leaves it), then its tones raised to intensity
 * and lightened by brightness (1 leaves both). intensity and shadowLevel move toward their targets
 * a tenth of the way each frame.
 */
public class ColorAdjustFilter extends DualInputEffectFilter {
    public float intensity = 1.f;
    public float intensityTarget = 1.f;
    public float shadowLevel;
    public float shadowLevelTarget;
    public float sharpness = 1.f;
    public float brightness = 1.f;
    public boolean flipped;
    public int rotation;
    public final float[] backgroundColour = new float[4];

    public void setBackgroundColour(float red, float green, float blue, float alpha) {
        backgroundColour[0] = red;
        backgroundColour[1] = green;
        backgroundColour[2] = blue;
        backgroundColour[3] = alpha;
    }

    @Override
    protected String uniformSource() {
        return "uniform float intensity;\nuniform float shadowLevel;\nuniform float sharpness;\n"
                + "uniform float brightness;\nuniform vec4 background;\nuniform mat2 turn;\nuniform float mirror;\n";
    }

    @Override
    protected String effectSource() {
        return "    vec2 uv = turn * (textureCoordinate - 0.5);\n"
                + "    uv.x *= mirror;\n"
                + "    vec4 shadow = texture2D(inputImageTexture1, uv + 0.5);\n"
                + "    vec3 c = mix(background.rgb, base.rgb, base.a);\n"
                + "    float shade = dot(shadow.rgb, vec3(0.299, 0.587, 0.114));\n"
                + "    c *= mix(1.0, shade, shadowLevel * shadow.a);\n"
                + "    vec3 around = (texture2D(inputImageTexture0, textureCoordinate + vec2(texel.x, 0.0)).rgb\n"
                + "        + texture2D(inputImageTexture0, textureCoordinate - vec2(texel.x, 0.0)).rgb\n"
                + "        + texture2D(inputImageTexture0, textureCoordinate + vec2(0.0, texel.y)).rgb\n"
                + "        + texture2D(inputImageTexture0, textureCoordinate - vec2(0.0, texel.y)).rgb) * 0.25;\n"
                + "    c = clamp(c + (base.rgb - around) * (sharpness - 1.0), 0.0, 1.0);\n"
                + "    c = pow(c, vec3(intensity));\n"
                + "    c = pow(c, vec3(1.0 / max(brightness, 0.001)));\n"
                + "    effect = vec4(c, max(base.a, background.a));\n";
    }

    @Override
    public void passShaderValues() {
        super.passShaderValues();
        intensity += (intensityTarget - intensity) * 0.1f;
        shadowLevel += (shadowLevelTarget - shadowLevel) * 0.1f;
        double angle = Math.toRadians(rotation);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        GLES20.glUniform1f(uniform("intensity"), intensity);
        GLES20.glUniform1f(uniform("shadowLevel"), shadowLevel);
        GLES20.glUniform1f(uniform("sharpness"), sharpness);
        GLES20.glUniform1f(uniform("brightness"), brightness);
        GLES20.glUniform4fv(uniform("background"), 1, backgroundColour, 0);
        GLES20.glUniformMatrix2fv(uniform("turn"), 1, false, new float[]{cos, sin, -sin, cos}, 0);
        GLES20.glUniform1f(uniform("mirror"), flipped ? -1.f : 1.f);
    }
}
