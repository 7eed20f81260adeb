CREATE TABLE IF NOT EXISTS chat_open_api_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64),
    value TEXT,
    UNIQUE KEY uk_chat_open_api_config_code (code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
