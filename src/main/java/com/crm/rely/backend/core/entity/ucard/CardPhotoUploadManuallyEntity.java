/*
 * Pairs a cId with a photoUrl string; the URL's format is not checked.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardPhotoUploadManuallyEntity {
    private Long cId;
    private String photoUrl;
}
