// Stand-in for lzy ImagePicker (not served by any registry) for this build.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picked image: the path of its file. */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String path;
}
