/*
 * Changes one detail row, found by a required id. It carries replacement cId, name and country
 * fields plus modifyUser and modifyTime.
 */
package com.crm.rely.backend.core.entity.web.upload.detail;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebUploadCidDetailUpdateEntity {
    /**
     * Validation fails with id_not_null when this is null.
     */
    @NotNull(message = "id_not_null")
    private Long id;
    private Long cId;
    private String name;
    private String country;
    private String countryName;
    private String countryEnName;
    private Long modifyUser;
    private Date modifyTime;
}
