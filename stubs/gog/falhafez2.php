<?php
// Stands in for the ad-settings host (codemodule._php_address_myhost): prints the four ids set here
// as JSON. Serve it with: php -S 127.0.0.1:8080 -t stubs
header('Content-Type: application/json');
echo json_encode([
    'Publisher_ID' => 'pub-0000000000000000',
    'Ad_unit_ID_Banner' => 'ca-app-pub-0000000000000000/1111111111',
    'Ad_unit_ID_Interstitial' => 'ca-app-pub-0000000000000000/2222222222',
    'Ad_unit_ID_Rewarded_Video' => 'ca-app-pub-0000000000000000/3333333333',
]);
