// Crosshair of the Tango capture: its texture (the sampler takes the texture's name), blurred by
// uBlurrRatio (in texture coordinates) and waved by uDistortRatio (0 = still) over time uTime,
// times uInfluencemyTex.
precision mediump float;

uniform sampler2D wall_crosshair;
uniform float uInfluencemyTex;
uniform float uBlurrRatio;
uniform float uDistortRatio;
uniform float uTime;

varying vec2 vTextureCoord;
varying vec4 vColor;

void main() {
    vec2 uv = vTextureCoord;
    uv.x += uDistortRatio * 0.05 * sin(uv.y * 20.0 + uTime * 4.0);
    uv.y += uDistortRatio * 0.05 * cos(uv.x * 20.0 + uTime * 4.0);
    vec4 color = texture2D(wall_crosshair, uv) * 0.4;
    color += texture2D(wall_crosshair, uv + vec2(uBlurrRatio, 0.0)) * 0.15;
    color += texture2D(wall_crosshair, uv - vec2(uBlurrRatio, 0.0)) * 0.15;
    color += texture2D(wall_crosshair, uv + vec2(0.0, uBlurrRatio)) * 0.15;
    color += texture2D(wall_crosshair, uv - vec2(0.0, uBlurrRatio)) * 0.15;
    gl_FragColor = color * uInfluencemyTex;
}
