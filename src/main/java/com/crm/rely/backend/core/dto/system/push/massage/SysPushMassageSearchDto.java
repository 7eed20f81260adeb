/*
 * Holds an entry with title, content, lang, Integer type and valid codes and a subIndex.
 */
package com.crm.rely.backend.core.dto.system.push.massage;

import lombok.Data;


@Data
public class SysPushMassageSearchDto {
    private Long id;
    private String title;
    private String content;
    private String lang;
    private Integer type;
    private Integer valid;
    private Integer subIndex;
}
