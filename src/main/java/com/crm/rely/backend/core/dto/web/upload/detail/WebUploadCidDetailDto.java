/*
 * Holds one cId within an uploadCidId, with a name, a country, a countryName and a countryEnName;
 * @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.upload.detail;

import lombok.Data;

@Data
public class WebUploadCidDetailDto {
    private Long id;
    private Long uploadCidId;
    private Long cId;
    private String name;
    private String country;
    private String countryName;
    private String countryEnName;
}
