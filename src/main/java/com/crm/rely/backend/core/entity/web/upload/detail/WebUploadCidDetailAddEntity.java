/*
 * One row of an upload batch: a cId, a name, and a country code with its name and English name.
 */
package com.crm.rely.backend.core.entity.web.upload.detail;

import lombok.Data;

@Data
public class WebUploadCidDetailAddEntity {
    private Long cId;
    private String name;
    private String country;
    private String countryName;
    private String countryEnName;
}
