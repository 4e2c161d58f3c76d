/*
 * Multi-filter group that passes face parameters and vision info to each member filter
 * implementing the matching receiver interface and skips the rest. The filters list comes from
 * MultiFilterGroup, and when it is null neither call does anything.
 */
package app.mask.pipeline;

import com.talvetra.doki.media.entity.FaceParameter;

import app.media.detect.face.param.FaceParameterReceiver;
import app.vision.cv.info.ImageItem;
import app.vision.cv.info.MMCVInfoReceiver;

import java.util.Collection;
import java.util.List;

import gpu.image.core.filter.BeautyRenderer;
import gpu.image.core.filter.MultiFilterGroup;

public final class MMCVFilterGroup extends MultiFilterGroup implements MMCVInfoReceiver, FaceParameterReceiver {

    public MMCVFilterGroup(List<BeautyRenderer> mFilters) {
        super(mFilters);
    }

    @Override
    public void updateFaceParameters(Collection<FaceParameter> parameters) {
        if (filters != null) {
            for (BeautyRenderer filter: filters) {
                // Nested groups of this type receive the parameters too and pass them on to their
                // own members.
                if (filter instanceof FaceParameterReceiver) {
                    ((FaceParameterReceiver) filter).updateFaceParameters(parameters);
                }
            }
        }
    }

    @Override
    public void setMMCVInfo(ImageItem info) {
        if (filters != null) {
            for (BeautyRenderer filter: filters) {
                if (filter instanceof MMCVInfoReceiver) {
                    ((MMCVInfoReceiver) filter).setMMCVInfo(info);
                }
            }
        }
    }
}
