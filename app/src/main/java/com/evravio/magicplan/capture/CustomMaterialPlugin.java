/*
 * Rajawali material plugin that adds a fragment-shader step drawing a grid from texture
 * coordinates. The step uses only the fragment stage: it returns no vertex step and binds no
 * textures. Each fragment takes the texture coordinate modulo 0.1 on both axes; if either
 * remainder is at most 0.02 it is kept as white with alpha 0, otherwise it is discarded. For
 * example s=0.315 gives 0.015 and is kept, while s=0.35, t=0.47 give 0.05 and 0.07 and are
 * discarded.
 */
package com.evravio.magicplan.capture;

import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.plugins.IMaterialPlugin;
import org.rajawali3d.materials.shaders.AShader;
import org.rajawali3d.materials.shaders.AShaderBase;
import org.rajawali3d.materials.shaders.IShaderFragment;

public class CustomMaterialPlugin implements IMaterialPlugin {

    /**
     * A single shader step is created per plugin and returned every time the material asks for its
     * fragment step.
     */
    private CustomMaterialFragmentShaderFragment mFragmentShader;

    public CustomMaterialPlugin() {
        mFragmentShader = new CustomMaterialFragmentShaderFragment();
    }

    @Override
    public Material.PluginInsertLocation getInsertLocation() {
        return Material.PluginInsertLocation.POST_TRANSFORM;
    }

    @Override
    public IShaderFragment getVertexShaderFragment() {
        return null;
    }

    @Override
    public IShaderFragment getFragmentShaderFragment() {
        return mFragmentShader;
    }

    @Override
    public void bindTextures(int nextIndex) {

    }

    @Override
    public void unbindTextures() {

    }

    private class CustomMaterialFragmentShaderFragment extends AShader implements IShaderFragment {
        public static final String SHADER_ID = "CUSTOM_MATERIAL_FRAGMENT";

        public CustomMaterialFragmentShaderFragment() {
            super(ShaderType.FRAGMENT_SHADER_FRAGMENT);
        }

        @Override
        public void main() {
            RVec4 gColor = (RVec4)getGlobal(DefaultShaderVar.G_COLOR);
            RVec2 gTexCoord = (RVec2)getGlobal(DefaultShaderVar.G_TEXTURE_COORD);

            RFloat uTime = (RFloat)getGlobal(DefaultShaderVar.U_TIME);

            // These names become variable names in the generated shader code, so they must not
            // clash with other variables in the same shader.
            RFloat texX = new RFloat("x");
            texX.assign(gTexCoord.s());
            RFloat texY = new RFloat("y");
            texY.assign(gTexCoord.t());
            // Grid cells are 0.1 wide in texture space, so a texture spanning 0 to 1 holds ten
            // cells per axis.
            RFloat m_size = new RFloat("gridSize");
            m_size.assign(0.1f);

            RFloat modulusX = new RFloat("modulusX");
            modulusX.assign(mod(texX , m_size));
            RFloat modulusZ = new RFloat("modulusZ");
            modulusZ.assign(mod(texY, m_size));

            // A 0.02 band out of each 0.1 cell keeps 20 percent of each axis as line.
            RFloat lineSize = new RFloat("gridLinePrecision");
            lineSize.assign(0.02f);

            // The color is set to white before the branch, so every fragment that survives is
            // white.
            gColor.r().assign(1.0f);
            gColor.g().assign(1.0f);
            gColor.b().assign(1.0f);

            // Keep only the grid lines (transparent), discard everything else
            startif(new Condition(modulusX, Operator.LESS_THAN_EQUALS, lineSize));
            gColor.a().assign(0.0f);
            ifelseif(new Condition(modulusZ, Operator.LESS_THAN_EQUALS, lineSize));
            gColor.a().assign(0.0f);
            ifelse();
            discard();
            endif();

        }

        @Override
        public String getShaderId() {
            return SHADER_ID;
        }

        @Override
        public Material.PluginInsertLocation getInsertLocation() {
            // The insertion point comes from the enclosing plugin's getInsertLocation, not from
            // this step.
            return Material.PluginInsertLocation.IGNORE;
        }

        @Override
        public void bindTextures(int nextIndex) {

        }

        @Override
        public void unbindTextures() {

        }
    }

}
