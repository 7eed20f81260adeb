/*
 * Holds a named upload with an Integer number and addTime; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.upload;

import java.util.Date;
import lombok.Data;

@Data
public class WebUploadCidDto {
    private Long id;
    private String name;
    private Integer number;
    private Date addTime;
}
