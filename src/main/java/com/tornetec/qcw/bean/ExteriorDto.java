/*
 * Serializable holder of one exteriorImg string, used as the element type of ContractBean's
 * exteriorDtos list.
 */
package com.tornetec.qcw.bean;

import java.io.Serializable;

public class ExteriorDto implements Serializable {

    private String exteriorImg;
    
    public void setExteriorImg(String exteriorImg) {
        this.exteriorImg = exteriorImg;
    }
    
    public String getExteriorImg() {
        return exteriorImg;
    }
}
