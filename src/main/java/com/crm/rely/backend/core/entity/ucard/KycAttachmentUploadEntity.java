/*
 * Ties a url and a String type to a cId, none of them validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class KycAttachmentUploadEntity {
    private Long cId;
    private String type;
    private String url;
}
